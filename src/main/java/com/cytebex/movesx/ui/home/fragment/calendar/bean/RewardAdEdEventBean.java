/*
 * Field-less event; StoryLineFragment hides its banner ad when it receives it.
 */
package com.cytebex.movesx.ui.home.fragment.calendar.bean;

public class RewardAdEdEventBean {
}
