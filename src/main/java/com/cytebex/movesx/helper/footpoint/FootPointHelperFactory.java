/*
 * Builds a new FootPointHelper on each call, around the model from
 * FootPointModelFactory.getInstance().
 */
package com.cytebex.movesx.helper.footpoint;

import com.cytebex.movesx.model.footpoint.FootPointModelFactory;

public class FootPointHelperFactory {
    public FootPointHelper create(){
        return new FootPointHelper(new FootPointModelFactory().getInstance());
    }
}
