/*
 * Pairs each of three screen constants with a target class: settings, about, and report, which
 * maps to EmptyActivity.
 */
package app.screens;

import august.fizika.EmptyActivity;
import august.fizika.ui.fragment.others.AboutApp;
import august.fizika.ui.fragment.others.SettingActivity;

public enum OtherScreen {
    OTHER_SETTING(SettingActivity.class),
    OTHER_ABOUT(AboutApp.class),
    OTHER_REPORT(EmptyActivity.class);

    public final Class<?> targetClass;
    
    private OtherScreen(final Class<?> targetClass) {
        this.targetClass = targetClass;
    }
}
