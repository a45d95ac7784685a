package plugin;

import java.util.Map;

public interface Registrar {
    Map getServiceMap();
}
