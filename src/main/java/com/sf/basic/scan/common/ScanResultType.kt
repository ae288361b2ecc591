/*
 * Scan outcome: either a decoded result string or an error marker.
 */
package com.sf.basic.scan.common

sealed class ScanResultType {
    class Success(val result: String) : ScanResultType()
    class Error : ScanResultType()
}
