/*
 * Carries a single activity transition type as a public int field.
 */
package com.cytebex.movesx.ui.home_test.bean;

public class ActivityTransitionEventBean {
    public int activityTransitionType;
}
