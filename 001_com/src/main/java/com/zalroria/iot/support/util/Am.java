/*
 * Builds shell command lines for the am tool and passes each one to
 * CommunicateShell.postShellComm. The start and broadcast methods put their verb in front of the
 * flags rendered by Intent.toCmdString. Intent gathers an optional action, component and string
 * extras through chained setters that check their input. Only fields that were set become flags,
 * so an Intent must be filled before it is passed.
 */
package com.zalroria.iot.support.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class Am {
    public static void start(Intent intent){
        CommunicateShell.postShellComm("am start "+intent.toCmdString()) ;
    }
    public static void broadcast(Intent intent){
        CommunicateShell.postShellComm("am broadcast "+intent.toCmdString()) ;
    }
    public static final class Intent{
        String action = null ;

        HashMap<String,String> extraStringValues = null ;
        String component = null ;

        /**
         * Flags come in a fixed order: -a, then -n, then one --es pair per extra, each padded with
         * spaces. Extras follow HashMap iteration order, which is unspecified. An empty Intent
         * gives an empty string, so the command is just the verb.
         */
        private String toCmdString() {
            StringBuilder cmdStringBuilder = new StringBuilder() ;
            if(action!=null){
                cmdStringBuilder.append(" -a ").append(action).append(" ") ;
            }
            if(component!=null){
                cmdStringBuilder.append(" -n ").append(component).append(" ") ;
            }
            if(extraStringValues!=null) {
                Set<Map.Entry<String, String>> entrySets = extraStringValues.entrySet();
                for (Map.Entry<String, String> eachEntry : entrySets) {
                    cmdStringBuilder.append(" --es ").append(eachEntry.getKey()).append(" ").append(eachEntry.getValue()).append(" ");
                }
            }
            return cmdStringBuilder.toString();
        }

        /**
         * A second call throws IllegalStateException, whereas setComponent simply overwrites its
         * earlier value.
         */
        public Intent setAction(String action) throws IllegalArgumentException{
            if(action==null||action.trim().length()==0){
                throw new IllegalArgumentException("无效的action") ;
            }
            if(this.action!=null){
                throw new IllegalStateException() ;
            }
            this.action = action ;
            return this ;
        }
        public Intent setComponent(String component) throws IllegalArgumentException{
            if(component==null||component.trim().length()==0){
                throw new IllegalArgumentException("无效的component") ;
            }
            this.component = component ;
            return this ;
        }
        public Intent putExtra(String key,String value) throws IllegalArgumentException{
            if(key==null||value==null){
                throw new IllegalArgumentException() ;
            }
            String keyTemp = key.trim() ;
            String valueTemp = value.trim() ;
            if(keyTemp.isEmpty())throw new IllegalArgumentException() ;
            // An empty trimmed value becomes two quote characters so the flag still gets an
            // argument. Keys are trimmed but not quoted, and a repeated key replaces the earlier
            // value.
            if(valueTemp.isEmpty())valueTemp="\"\"" ;
            else valueTemp = SystemPropOper.shellQuote(valueTemp) ;
            if(this.extraStringValues==null){
                this.extraStringValues = new HashMap<>() ;
            }
            this.extraStringValues.put(keyTemp,valueTemp) ;
            return this ;
        }
    }
}
