/*
 * Carries three Boolean flags read from the JSON keys "default", "cod" and "enabled". Each flag
 * stays null when its key is missing, so unboxing a getter's result into a boolean then throws
 * NullPointerException.
 */
package com.welnonex.yespls.beans.shippingProviderType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Services {

    /**
     * The field is named _default because default is a Java keyword; SerializedName keeps the JSON
     * key as "default".
     */
    @SerializedName("default")
    @Expose
    private Boolean _default;
    @SerializedName("cod")
    @Expose
    private Boolean cod;
    @SerializedName("enabled")
    @Expose
    private Boolean enabled;

    public void setDefault(Boolean _default){
        this._default = _default;
    }
    public Boolean getDefault(){
        return this._default;
    }

    public void setCod(Boolean cod){
        this.cod = cod;
    }
    public Boolean getCod(){
        return this.cod;
    }

    public void setEnabled(Boolean enabled){
        this.enabled = enabled;
    }
    public Boolean getEnabled(){
        return this.enabled;
    }

}
