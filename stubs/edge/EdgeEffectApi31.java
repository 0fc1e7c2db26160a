package edge;

import android.widget.EdgeEffect;

/**
 * Stand-in for androidx's API 31 edge-effect calls, handed on to the platform's.
 */
public final class EdgeEffectApi31 {
    public static float getDistance(EdgeEffect effect) {
        return effect.getDistance();
    }

    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return effect.onPullDistance(deltaDistance, displacement);
    }
}
