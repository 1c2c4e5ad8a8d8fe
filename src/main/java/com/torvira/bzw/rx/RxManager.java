/*
 * Schedules a one-shot delayed action on the main thread.
 */
package com.torvira.bzw.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxManager {
    /** seconds 秒后在主线程执行 action */
    @SuppressWarnings("unchecked")
    public static void DelayJumpByInterval(long seconds, Action1 action) {
        // The timer emits a single 0L to action and then completes; the subscription is not
        // returned, so the caller cannot cancel it.
        Observable.timer(seconds, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(action);
    }
}
