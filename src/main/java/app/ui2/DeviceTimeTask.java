package app.ui2;

/**
 * Hands a time of the timing device from the port's thread to the window's thread.
 */
class DeviceTimeTask implements Runnable {

    private final MainWindow owner;
    private final Object number;
    private final String time;
    private final String channel;
    private final boolean finish;

    DeviceTimeTask(MainWindow owner, Object number, String time, String channel, boolean finish) {
        this.owner = owner;
        this.number = number;
        this.time = time;
        this.channel = channel;
        this.finish = finish;
    }

    @Override
    public final void run() {
        owner.enterDeviceTime(number, time, channel, finish);
    }
}
