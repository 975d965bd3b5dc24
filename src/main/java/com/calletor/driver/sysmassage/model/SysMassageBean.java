/*
 * Holds one system message's title, content and read flag in an inner type that exposes only
 * setters, inside a bean that extends Basebean.
 */
package com.calletor.driver.sysmassage.model;

import com.calletor.driver.Utils.Basebean;

/**
 * A system message row.
 */
public class SysMassageBean extends Basebean {

    public class Object {

        private String title;
        private String content;
        private String isRead;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
