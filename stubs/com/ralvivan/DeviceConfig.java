package com.ralvivan;

/**
 * Stand-in for the handset vendor's hardware description: which UHF module the device carries
 * (null uhf: none).
 */
public final class DeviceConfig {
    private final Hardware hardware;

    public DeviceConfig(Hardware.Uhf.ModuleModel uhfModule) {
        hardware = new Hardware(uhfModule == null ? null : new Hardware.Uhf(new Hardware.Uhf.Module(uhfModule)));
    }

    public Hardware getHardware() {
        return hardware;
    }

    public static final class Hardware {
        private final Uhf uhf;

        Hardware(Uhf uhf) {
            this.uhf = uhf;
        }

        public Uhf getUhf() {
            return uhf;
        }

        public static final class Uhf {
            public enum ModuleModel {
                ModelA, ModelB, ModelC, ModelD1, ModelD2, ModelF
            }

            private final Module module;

            Uhf(Module module) {
                this.module = module;
            }

            public Module getModule() {
                return module;
            }

            public static final class Module {
                private final ModuleModel id;

                Module(ModuleModel id) {
                    this.id = id;
                }

                public ModuleModel getId() {
                    return id;
                }
            }
        }
    }
}
