// Stand-in for a class of the bank payment SDK (not served): drops the fragments restored with the screen.
package com.cyvirel.sdk.payment.payment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentCleaner {
    public static void clearFragments(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) manager.beginTransaction().remove(f).commitNow();
    }
}
