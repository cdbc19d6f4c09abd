/*
 * Holds an authentication string, an email, a user id and a google flag as plain fields, with a
 * getter and a setter for each and no checks on what is stored.
 */
package com.garralia.gigabro.entity;

public class LoginUser
{
    private String authentication;
    private String email;
    /**
     * Starts as false until setGoogle is called; isGoogle is its only reader.
     */
    private boolean google;
    private String userId;

    public String getAuthentication()
    {
        return authentication;
    }

    public String getEmail()
    {
        return email;
    }

    public String getUserId()
    {
        return userId;
    }

    public boolean isGoogle()
    {
        return google;
    }

    public void setAuthentication(String authentication)
    {
        this.authentication = authentication;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setGoogle(boolean google)
    {
        this.google = google;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }
}
