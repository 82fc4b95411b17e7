// Stand-in for the Bukkit 1.8.8 API, which no reachable registry serves: only what the plugin calls.
// The stand-in server has no world, so a location holds nothing.
package org.bukkit;

public class Location
{
}
