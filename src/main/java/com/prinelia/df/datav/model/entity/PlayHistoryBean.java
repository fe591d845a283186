/*
 * Holds a reply with one level of nesting: datas wraps a list of history records. Each record
 * holds a first time, a watching time and a money amount as strings, plus an infoJson object
 * carrying the ship name.
 */
package com.prinelia.df.datav.model.entity;

import java.util.List;

/**
 * Reply of the video play history: datas.list holds the records.
 */
public class PlayHistoryBean {

    private boolean success;
    private String desc;
    private Datas datas;

    public boolean isSuccess() {
        return success;
    }

    public String getDesc() {
        return desc;
    }

    public Datas getDatas() {
        return datas;
    }

    public static class Datas {

        /**
         * Reaching a ship name takes getDatas().getList().get(i).getInfoJson().getShipName(), and
         * any link in that chain may be null when the reply omits it.
         */
        private List<DatasBean> list;

        public List<DatasBean> getList() {
            return list;
        }
    }

    public static class DatasBean {

        private String firstTime;
        private String watchingTime;
        private String useMoney;
        private InfoJsonBean infoJson;

        public String getFirstTime() {
            return firstTime;
        }

        public String getWatchingTime() {
            return watchingTime;
        }

        public String getUseMoney() {
            return useMoney;
        }

        public InfoJsonBean getInfoJson() {
            return infoJson;
        }

        public static class InfoJsonBean {

            private String shipName;

            public String getShipName() {
                return shipName;
            }
        }
    }
}
