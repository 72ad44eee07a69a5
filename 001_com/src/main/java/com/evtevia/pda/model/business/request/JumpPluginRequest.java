/*
 * Holds an alias and a startActivity string. There is only the implicit no-argument constructor,
 * so both fields stay null until their setters run.
 */
package com.evtevia.pda.model.business.request;

public class JumpPluginRequest {
    private String alias;
    private String startActivity;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getStartActivity() {
        return startActivity;
    }

    public void setStartActivity(String startActivity) {
        this.startActivity = startActivity;
    }
}
