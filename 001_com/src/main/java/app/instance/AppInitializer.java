/*
 * Gives the GkConfig base an AdConfig as storage, then runs setGkIds and setQeIds, in that order.
 */
package app.instance;

import app.gk.GkConfig;

import storage.AdConfig;

public class AppInitializer extends GkConfig
    {
    public AppInitializer()
        {
        setStorage(new AdConfig());

        setGkIds();
        setQeIds();
        }
    }
