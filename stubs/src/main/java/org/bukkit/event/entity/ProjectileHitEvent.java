// Stand-in for Bukkit's ProjectileHitEvent: projectiles are not flown, so it is never fired.
package org.bukkit.event.entity;

public class ProjectileHitEvent {
}
