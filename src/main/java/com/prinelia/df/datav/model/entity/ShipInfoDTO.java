/*
 * Groups ship entries into two lists, single and fleet. Both lists start as empty ArrayList
 * instances, so getters on a new object return usable lists, and they become null only if a setter
 * is given null. The entries are plain holders whose fields, including tunnage, are all stored as
 * unparsed strings.
 */
package com.prinelia.df.datav.model.entity;

import java.util.ArrayList;
import java.util.List;

public class ShipInfoDTO {
    /**
     * Initialized here, so callers can add to getSingle() right away without a null check.
     */
    private List<Single> single = new ArrayList<>();
    private List<Fleet> fleet = new ArrayList<>();

    public List<Fleet> getFleet() {
        return fleet;
    }

    public List<Single> getSingle() {
        return single;
    }

    public void setFleet(List<Fleet> fleet) {
        this.fleet = fleet;
    }

    public void setSingle(List<Single> single) {
        this.single = single;
    }

    public static class Single {
        private String id;
        private String name;
        /**
         * tunnage is text, so it must be parsed before arithmetic; Double.parseDouble("500") gives
         * 500.0, while a non-numeric string throws NumberFormatException.
         */
        private String tunnage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTunnage() {
            return tunnage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTunnage(String tunnage) {
            this.tunnage = tunnage;
        }
    }

    /**
     * Has the same fields as Single plus isTopPush, but it is a separate type, so a Single cannot
     * be put into the fleet list.
     */
    public static class Fleet {
        private String id;
        /**
         * isTopPush is a String rather than a boolean, so callers must compare its text instead of
         * testing it as a flag.
         */
        private String isTopPush;
        private String name;
        private String tunnage;

        public String getId() {
            return id;
        }

        public String getIsTopPush() {
            return isTopPush;
        }

        public String getName() {
            return name;
        }

        public String getTunnage() {
            return tunnage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsTopPush(String isTopPush) {
            this.isTopPush = isTopPush;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTunnage(String tunnage) {
            this.tunnage = tunnage;
        }
    }
}
