/*
 * Nests a single string three levels deep, aps then server then data, each level a serializable
 * holder with a getter and setter. Any level left unset is null, so reading data through
 * getAps().getServer().getData() needs a null check at each step.
 */
package com.lorlaro.sport.modules.main.beans;

import java.io.Serializable;

public class PushMessageBean implements Serializable {

    private ApsBean aps;

    public ApsBean getAps() {
        return aps;
    }

    public void setAps(ApsBean aps) {
        this.aps = aps;
    }

    public static class ApsBean implements Serializable {
        private ServerBean server;

        public ServerBean getServer() {
            return server;
        }

        public void setServer(ServerBean server) {
            this.server = server;
        }

        public static class ServerBean implements Serializable {
            private String data;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

        }

    }
}
