/*
 * Holds one YTActivityArg, built once from a fixed string when the class is initialized and shared
 * through a static constant.
 */
package player.args;

import cz.ixbevex.provider.youtubeplayer.args.YTActivityArg;

public final class PlayerArgs {
    public static final YTActivityArg PLAYER_ARG = new YTActivityArg("pnML2TNaR-Y");
}
