// Stand-in for the simple-http SDK (not served by any registry): the JSON body parser a response
// bean names in its HttpResponse annotation. The app calls none of its members.
package com.sina.simplehttp.http.common;

public class JsonResponseParser {
}
