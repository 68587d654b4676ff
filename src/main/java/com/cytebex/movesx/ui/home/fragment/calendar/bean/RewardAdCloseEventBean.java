/*
 * Event type with no fields; only its class carries meaning.
 */
package com.cytebex.movesx.ui.home.fragment.calendar.bean;

public class RewardAdCloseEventBean {
}
