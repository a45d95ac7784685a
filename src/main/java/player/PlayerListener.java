package player;

public final class PlayerListener implements output.OutputListener {
    public final PlayerCore player;

    public PlayerListener(PlayerCore player) {
        this.player = player;
    }
}
