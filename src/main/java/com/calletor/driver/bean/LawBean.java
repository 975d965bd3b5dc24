/*
 * Holds a list of law entries, each with an id, title and detail text, alongside the fields
 * inherited from Basebean; the setter keeps the list reference as given.
 */
package com.calletor.driver.bean;

import com.calletor.driver.Utils.Basebean;

import java.util.ArrayList;

public class LawBean extends Basebean {
    private ArrayList<Object> object;
    public void setObject(ArrayList<Object> object) {
        this.object = object;
    }
    public ArrayList<Object> getObject() {
        return object;
    }
    /**
     * Object here names this inner class and shadows java.lang.Object, so the list above holds
     * these entries.
     */
    public class Object{
        private String id;
        private String lawtitle;
        private String lawdetail;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setLawtitle(String lawtitle) {
            this.lawtitle = lawtitle;
        }

        public String getLawtitle() {
            return lawtitle;
        }

        public void setLawdetail(String lawdetail) {
            this.lawdetail = lawdetail;
        }

        public String getLawdetail() {
            return lawdetail;
        }
    }
}
