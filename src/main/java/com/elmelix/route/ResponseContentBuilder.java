/*
 * Creates a new ResponseContent on each call, with code "200" for success or "300" for failure;
 * nothing else is set.
 */
package com.elmelix.route;

public class ResponseContentBuilder {

    public static ResponseContent createSuccessResponse(){
        ResponseContent content = new ResponseContent();
        content.setCode("200");
        return content;
    }

    public static ResponseContent createFailedResponse(){
        ResponseContent content = new ResponseContent();
        content.setCode("300");
        return content;
    }
}
