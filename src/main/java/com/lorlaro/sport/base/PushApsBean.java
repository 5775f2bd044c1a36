/*
 * Nested model of a push payload: aps holds an alert, which holds a title and a body.
 */
package com.lorlaro.sport.base;

public class PushApsBean {

    public ApsBean aps;

    public class ApsBean{
        public ApsAlert alert;

        public class ApsAlert{

            public String title;
            public String body;

        }

    }

}
