/*
 * An empty class with no fields or methods, so only its type carries meaning.
 */
package com.cytebex.movesx.ui.setting.general.bean;

public class MetricUnitChangeEventBean {
}
