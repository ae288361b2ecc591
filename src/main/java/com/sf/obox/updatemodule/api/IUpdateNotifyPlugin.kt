/*
 * Marker subtype of IUpdateNotify that UpdateNotifyManager stores and calls for plugin updates.
 */
package com.sf.obox.updatemodule.api

interface IUpdateNotifyPlugin: IUpdateNotify {

}
