// Stand-in for Mojang's authlib GameProfile: a player's id.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id) {
}
