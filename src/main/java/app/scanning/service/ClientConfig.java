package app.scanning.service;

import java.util.HashMap;
import java.util.Map;

public final class ClientConfig {
    /** The app key for this application. */
    public String appKey;
    
    /** A logger callback for start-up status messages. */
    public StatusCallback loggerConfig;
    
    /** Location modules by name. */
    public Map extraProperties = new HashMap<>();
    
    public String token;
    
    public String deviceId;
    
    public String serverUrl;
    
    public int maxCacheSize;
    
    public ClientConfig() {
        super();
    }
}
