/*
 * IModel whose onCleared does nothing, for models with nothing to release.
 */
package com.elmelix.unite.arch.base;

/**
 * 基础模型
 */

public class BaseModel implements IModel {

    @Override
    public void onCleared() {

    }
}
