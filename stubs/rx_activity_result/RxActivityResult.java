/*
 * Stand-in for RxActivityResult (rx_activity_result), which is not served: an activity started
 * for its result, answered as an Observable. It must be registered with the application first; a
 * headless fragment starts the intent and receives the result.
 */
package rx_activity_result;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;

import rx.Observable;
import rx.Subscriber;

/**
 * Builders throw until register has stored an application; each subscription to startIntent adds a
 * new fragment, which launches the intent on its first onStart and clears it so a later onStart
 * does not relaunch, then on the result removes itself, emits one Result and completes.
 */
public final class RxActivityResult {
    private static Application application;

    public static void register(Application application) {
        RxActivityResult.application = application;
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T> {
        private final T ui;

        public Builder(T ui) {
            if (application == null) {
                throw new IllegalStateException("RxActivityResult.register(application) was not called");
            }
            this.ui = ui;
        }

        /** ui must be an Activity. */
        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.create(subscriber -> {
                ResultFragment<T> fragment = new ResultFragment<>();
                fragment.intent = intent;
                fragment.subscriber = subscriber;
                ((Activity) ui).getFragmentManager().beginTransaction().add(fragment, null).commit();
            });
        }
    }

    public static class Result<T> {
        private final int resultCode;
        private final Intent data;

        Result(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }

        public int resultCode() {
            return resultCode;
        }

        public Intent data() {
            return data;
        }
    }

    public static class ResultFragment<T> extends Fragment {
        Intent intent;
        Subscriber<? super Result<T>> subscriber;

        @Override
        public void onStart() {
            super.onStart();
            if (intent != null) {
                startActivityForResult(intent, 1);
                intent = null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commit();
            subscriber.onNext(new Result<>(resultCode, data));
            subscriber.onCompleted();
        }
    }
}
