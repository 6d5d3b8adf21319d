package app.mp4.support;

import java.util.Date;

public class Mp4Time {
    // MP4 timestamps count seconds from 1904-01-01, 2082844800 seconds before the Unix epoch
    public static long toMp4Time(Date date) {
        // Integer division drops milliseconds, so converting a Date there and back loses
        // sub-second precision.
        return date.getTime() / 1000 + 2082844800;
    }

    public static Date fromMp4Time(long mp4time) {
        return new Date((mp4time - 2082844800) * 1000);
    }
}
