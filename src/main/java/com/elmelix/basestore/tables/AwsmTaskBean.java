/*
 * Plain Serializable record of one task with six public fields and no logic; toString prints them
 * for logs, with taskId and createTime unquoted and the other strings in single quotes.
 */
package com.elmelix.basestore.tables;

import java.io.Serializable;

public class AwsmTaskBean implements Serializable {
    public String taskId;
    public long createTime;
    public String showType;
    public String isProceed;
    public String serviceId;
    public String empNum;


    @Override
    public String toString() {
        return "AwsmTaskBean{" +
                "taskId=" + taskId +
                ", createTime=" + createTime +
                ", showType='" + showType + '\'' +
                ", isProceed='" + isProceed + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", empNum='" + empNum + '\'' +
                '}';
    }
}
