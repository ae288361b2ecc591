/*
 * Marker subtype of IUpdateNotify that UpdateNotifyManager stores and calls for H5 updates.
 */
package com.sf.obox.updatemodule.api

interface IUpdateNotifyH5: IUpdateNotify {

}
