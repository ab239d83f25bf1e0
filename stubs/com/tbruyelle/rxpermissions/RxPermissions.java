/*
 * Stand-in for RxPermissions for RxJava 1 (com.tbruyelle.rxpermissions), written from the app's
 * call new RxPermissions(activity).request(...).subscribe(granted -> ...): emits true at once when
 * every permission is already granted; otherwise asks for the missing ones through the activity
 * (via a headless fragment that receives the answer) and emits whether all were granted.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        if (missing.isEmpty()) return Observable.just(true);
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.mResult = AsyncSubject.create();
        FragmentManager fm = mActivity.getFragmentManager();
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return fragment.mResult;
    }

    /** Receives the answer to the permission request. */
    public static class PermissionsFragment extends Fragment {
        AsyncSubject<Boolean> mResult;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            if (mResult != null) {
                mResult.onNext(granted);
                mResult.onCompleted();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
