// Stand-in for the RxPermissions class of the RxPermissions library (RxJava 1 flavour,
// com.tbruyelle.rxpermissions), written for this app because no package registry here serves it.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import rx.Observable;
import rx.Subscriber;

/**
 * Asks for runtime permissions and reports, as one Boolean, whether all were granted.
 * The request is made when the returned Observable is subscribed to, so the subscriber is
 * always in place before the system dialog can answer.
 */
public class RxPermissions {

    private static final String FRAGMENT_TAG = "com.tbruyelle.rxpermissions.PermissionsFragment";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits once whether ALL permissions are granted, then completes. Subscribe on the main
     * thread, where fragments are handled.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean granted = allGranted(permissions);
                if (granted || Build.VERSION.SDK_INT < 23) {
                    deliver(subscriber, granted);
                } else {
                    getFragment((FragmentActivity) activity).ask(permissions, subscriber);
                }
            }
        });
    }

    private boolean allGranted(String[] perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(activity, p)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Finds or adds the headless fragment that receives the permission results.
    private static PermissionsFragment getFragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag(FRAGMENT_TAG);
        if (existing instanceof PermissionsFragment && existing.isAdded()) {
            return (PermissionsFragment) existing;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    static void deliver(Subscriber<? super Boolean> subscriber, boolean granted) {
        if (!subscriber.isUnsubscribed()) {
            subscriber.onNext(granted);
            subscriber.onCompleted();
        }
    }

    /** Headless fragment (no view) that makes the request and hands back the result. */
    public static class PermissionsFragment extends Fragment {

        private final SparseArray<Subscriber<? super Boolean>> pending = new SparseArray<>();
        private int nextCode = 1;

        void ask(String[] perms, Subscriber<? super Boolean> subscriber) {
            // Codes stay in 1..255: some fragment versions accept only the low 8 bits.
            int code = nextCode;
            nextCode = nextCode >= 255 ? 1 : nextCode + 1;
            pending.put(code, subscriber);
            requestPermissions(perms, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                               int[] grantResults) {
            Subscriber<? super Boolean> subscriber = pending.get(requestCode);
            if (subscriber == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty result means the request was cancelled.
            boolean granted = grantResults != null && grantResults.length > 0;
            if (granted) {
                for (int r : grantResults) {
                    if (r != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
            }
            deliver(subscriber, granted);
        }
    }
}
