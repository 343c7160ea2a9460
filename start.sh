#!/bin/sh
# Starts the app: builds if needed, runs the backend stand-in on loopback in the background, then
# runs the app in its host (Robolectric) through start/java's runner. Screens go to target/screens/.
# Usage: sh start.sh   (BACKEND_PORT=8089 by default)
set -e
cd "$(dirname "$0")"
PORT=${BACKEND_PORT:-8089}
sh build.sh -Pstart test-compile
mvn -q dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "target/classes:$(cat target/classpath.txt)" com.lanrovan.android.backend.BackendServer "$PORT" &
BACKEND=$!
trap 'kill $BACKEND' EXIT
sleep 1
mvn -q -Pstart surefire:test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dbackend.url="http://127.0.0.1:$PORT"
