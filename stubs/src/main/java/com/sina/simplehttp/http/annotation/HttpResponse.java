// Stand-in for the simple-http SDK (not served by any registry): names the parser class of a
// response bean. Nothing in the app reads it.
package com.sina.simplehttp.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpResponse {
    Class<?> parser();
}
