/*
 * Models one page of the driver's trip history: the outer bean exposes a page object carrying a
 * last-page flag and a list of trips. Each trip carries an id, a state code, source and
 * destination, begin and end times, a total price and a mileage. Only getters are shown, so the
 * fields must be filled by something outside these members.
 */
package com.calletor.driver.tripactivity.model;

import com.calletor.driver.Utils.Basebean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the driver's trips.
 */
public class TripBean extends Basebean {

    private Object object;

    public Object getObject() {
        return object;
    }

    public class Object implements Serializable {

        private boolean isLastPage;
        private List<Lists> list;

        public boolean getIsLastPage() {
            return isLastPage;
        }

        public List<Lists> getList() {
            return list;
        }
    }

    /**
     * A trip: state 0 not boarded, 1 boarded, 2 finished; mileage in km.
     */
    public class Lists implements Serializable {

        private String id;
        /**
         * TripTest shows code 0 listed as 未上车, 1 as 已上车 and 2 as 已完成.
         */
        private int state;
        private String source;
        private String destination;
        private String begintime;
        private String endtime;
        private float totalprice;
        /**
         * Kilometres: TripTest expects 0.85 to display as 850.0米 and 1.15 as 1.15公里.
         */
        private float mileage;

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getSource() {
            return source;
        }

        public String getDestination() {
            return destination;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getEndtime() {
            return endtime;
        }

        public float getTotalprice() {
            return totalprice;
        }

        public float getMileage() {
            return mileage;
        }
    }
}
