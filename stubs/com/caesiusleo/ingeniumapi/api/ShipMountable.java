// Stand-in for the ship mod's mark of an entity that can be mounted on a ship.
package com.caesiusleo.ingeniumapi.api;

public interface ShipMountable {
}
