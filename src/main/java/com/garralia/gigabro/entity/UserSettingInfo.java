/*
 * Holds three integer setting flags and exposes each one twice: raw, through the underscore-named
 * getters and setters, and as a boolean that is true only when the stored value equals 1.
 */
package com.garralia.gigabro.entity;

public class UserSettingInfo
{

    private int full_screen;
    private int hide_quit;
    private int open_cookie;

    public int getFull_screen()
    {
        return full_screen;
    }

    public int getHide_quit()
    {
        return hide_quit;
    }

    public int getOpen_cookie()
    {
        return open_cookie;
    }

    /**
     * Any value other than 1, such as 0, 2 or -1, reads as false here and in the two checks below.
     */
    public boolean isAutoFullscreen()
    {
        return full_screen == 1;
    }

    public boolean isCookieChecked()
    {
        return open_cookie == 1;
    }

    public boolean isHideQuit()
    {
        return hide_quit == 1;
    }

    public void setFull_screen(int full_screen)
    {
        this.full_screen = full_screen;
    }

    public void setHide_quit(int hide_quit)
    {
        this.hide_quit = hide_quit;
    }

    public void setOpen_cookie(int open_cookie)
    {
        this.open_cookie = open_cookie;
    }
}
