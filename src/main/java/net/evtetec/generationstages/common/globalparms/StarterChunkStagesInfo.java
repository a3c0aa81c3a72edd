/*
 * Read-only pairing of a stage name with a boolean flag. It exposes only getters, so both values
 * stay as they were constructed.
 */
package net.evtetec.generationstages.common.globalparms;

public class StarterChunkStagesInfo {

    private String stage;
    private boolean param;

    public StarterChunkStagesInfo(String stage, boolean param){
        this.stage = stage;
        this.param = param;
    }

    public String getStage(){
        return stage;
    }

    public boolean isParam() {
        return param;
    }
}
