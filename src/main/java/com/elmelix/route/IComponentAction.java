package com.elmelix.route;

import com.sf.pr.core.component.PRResult;
import com.sf.pr.core.component.SFPR;

/**
 * description: 模块间调用过来的action调用统一处理并返回pr
 */

public interface IComponentAction {

    /**
     * 返回结果为PR
     * @param action 事件
     * @param sfpr PR
     */
    PRResult call(String action, SFPR sfpr);
}
