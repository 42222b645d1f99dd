// Stand-in for Forge's RenderGuiOverlayEvent (see README): Post is fired each frame after the HUD.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

public class RenderGuiOverlayEvent {
    private final PoseStack poseStack;

    private RenderGuiOverlayEvent(PoseStack poseStack) {
        this.poseStack = poseStack;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public static class Post extends RenderGuiOverlayEvent {
        /**
         * Forge's also carries window, partial tick and overlay.
         */
        public Post(PoseStack poseStack) {
            super(poseStack);
        }
    }
}
