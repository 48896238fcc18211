package com.seltezo.cameraforiphone.icamerabeauty.iphonecamera.util;

import io.reactivex.functions.Action;

/**
 * Completion callback that does nothing; every item has already been handled on arrival.
 */
public final class CompletionAction implements Action {
    public static final CompletionAction INSTANCE = new CompletionAction();

    @Override
    public void run() {
    }
}
