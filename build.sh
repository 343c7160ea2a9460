#!/bin/sh
# Fetches the Android libraries, merges their classes, makes R with aapt, then runs Maven.
# Usage: sh build.sh [maven goals...]   (default: test)
set -e
cd "$(dirname "$0")"
T=target; D=$T/deps; A=$T/aars
mkdir -p $A $T/generated-sources/r $T/lib $T/generated-test-resources/com/android/tools
# A changed library list refetches the libraries.
[ libs-pom.xml -nt $T/lib/android-libs.jar ] && rm -rf $D $A $T/lib/android-libs.jar
[ -d $D ] || mvn -q -f libs-pom.xml dependency:copy-dependencies -Dmdep.prependGroupId=true -DoutputDirectory=$PWD/$D
RES=""; PKGS="androidx.core"
if [ ! -f $T/lib/android-libs.jar ]; then
  rm -rf $T/libclasses; mkdir -p $T/libclasses
  for f in $D/*; do
    n=$(basename $f); n=${n%.*}
    case $f in
      *.aar) mkdir -p $A/$n; unzip -qq -o $f -d $A/$n
             (cd $T/libclasses && unzip -qq -o ../../$A/$n/classes.jar -x "META-INF/*" 2>/dev/null || true) ;;
      *.jar) (cd $T/libclasses && unzip -qq -o ../../$f -x "META-INF/*" 2>/dev/null || true) ;;
    esac
  done
  (cd $T/libclasses && jar cf ../lib/android-libs.jar .)
fi
for d in $A/*; do
  case $d in *androidx.core*) continue ;; esac
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    RES="$RES -S $d/res"; PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
PKGS="$PKGS:com.elvivik.home:com.afuchaloginsdk:com.afuchaminesdk:com.afuchaservicesdk:com.lanrovan.android.bbs:com.lanrovan.permission:com.normetix"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES --extra-packages $PKGS \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/generated-test-resources/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.lanrovan.android.afuchaapp
P
[ $# -gt 0 ] || set -- test
mvn -q "$@"
