/*
 * Makes sure a file or directory path exists, can be read, written and executed by everyone, and
 * is owned by system. ensureFile first runs ensureDirectory on the parent, which collects every
 * unusable ancestor and repairs them from the outermost inward through ensureSingleDirectory; it
 * then creates or repairs the file itself. Each step tries the java.io.File API first and falls
 * back to shell commands posted through CommunicateShell with shell-quoted paths, then checks the
 * result again where the code requires it. The root directory itself, and any path directly under
 * it, are rejected with IllegalArgumentException.
 */
package com.zalroria;

import com.ralvivan.blueuhf.SerialLog;
import com.zalroria.iot.support.util.CommunicateShell;

import static com.zalroria.iot.support.util.SystemPropOper.shellQuote;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PathPermissions {
    private static final String TAG = "Data2";

    /**
     * @throws IllegalArgumentException        如果传入的所有file为根目录
     * @throws IOException                     如果所有路径上中有至今不是文件夹的文件
     */
    public static void ensureFile(File file) throws IOException {
        // Calls the two-argument form without auto-delete, so a directory sitting at the file's
        // path makes it throw IOException.
        ensureFile(file, false);
    }

    /**
     * @param isAutoDeleteDirectory 是否自动删除障碍文件夹
     * @throws IllegalArgumentException            如果传入的所有file为根目录
     * @throws IOException                         如果所有路径上中有至今不是文件夹的文件
     */
    static void ensureFile(File file, boolean isAutoDeleteDirectory) throws IOException {
        // The parent chain is repaired first so that createNewFile has a directory to create in. A
        // file directly under / fails here, because its parent is the root.
        ensureDirectory(file.getParentFile(), isAutoDeleteDirectory);

        if (!file.exists()) {
            // A false return from createNewFile still counts as success when isFile shows the file
            // now exists.
            if (file.createNewFile() || file.isFile()) {
                // The three setters grant access to every user, not only the owner. If any of them
                // fails, the shell chmod 777 covers all three at once.
                if (file.setExecutable(true, false) && file.setReadable(true, false) && file.setWritable(true, false)) {
                } else {
                    CommunicateShell.postShellComm(" chmod 777 " + shellQuote(file.getAbsolutePath()));
                }
            } else {//尝试用java api创建失败，
                // Both Java calls failed, so creating the file and setting its mode are left to
                // the shell. Ownership is changed after every creation branch.
                CommunicateShell.postShellComm(" touch " + shellQuote(file.getAbsolutePath()));
                CommunicateShell.postShellComm(" chmod 777 " + shellQuote(file.getAbsolutePath()));
            }
            // 更改拥有者
            CommunicateShell.postShellComm(" chown system:system " + shellQuote(file.getAbsolutePath()));
        } else if (!file.isFile()) {//is a directory
            // The path exists but is not a regular file. Only with auto-delete is it removed
            // recursively by the shell and recreated like a new file; otherwise the method throws
            // IOException.
            if (isAutoDeleteDirectory) {
                CommunicateShell.postShellComm(" rm -rf " + shellQuote(file.getAbsolutePath()));
                if (file.createNewFile() || file.isFile()) {
                    if (file.setExecutable(true, false) && file.setReadable(true, false) && file.setWritable(true, false)) {
                    } else {
                        CommunicateShell.postShellComm(" chmod 777 " + shellQuote(file.getAbsolutePath()));
                    }
                } else {//尝试用java api创建失败，
                    CommunicateShell.postShellComm(" touch " + shellQuote(file.getAbsolutePath()));
                    CommunicateShell.postShellComm(" chmod 777 " + shellQuote(file.getAbsolutePath()));
                }
                // 更改拥有者
                CommunicateShell.postShellComm(" chown system:system " + shellQuote(file.getAbsolutePath()));

            } else {
                throw new IOException("not a directory");
            }
        } else if (!file.canRead() || !file.canWrite() || !file.canExecute()) { // 设为其余权限
            // An existing file that lacks read, write or execute access for this process has both
            // its mode and its owner reset through the shell. No check follows.
            CommunicateShell.postShellComm(" chmod 777 " + shellQuote(file.getAbsolutePath()));
            CommunicateShell.postShellComm(" chown system:system " + shellQuote(file.getAbsolutePath()));
        }
    }

    /**
     * Compared with equals against absolute paths to detect the filesystem root.
     */
    private static final File ROOT_DIR = new File("/");

    /**
     * 完善一条路径链上的所有文件夹，如果是
     * 如果不是文件夹将会抛出异常
     *
     * @param destination 相对或绝对路径表达的任意层级的文件夹不存在或者权限不足，
     *                    <br/> 本类将自动在文件咋路径里逐级创建或修复权限为777
     * @throws IllegalArgumentException                   传入的目标文件夹为空
     */
    public static void ensureDirectory(File destination) throws IOException {
        // Repairs the same chain, but does not replace regular files found in the way.
        ensureDirectory(destination, false);
    }

    /**
     * A null path or the root throws IllegalArgumentException before anything is touched.
     */
    static void ensureDirectory(File destination, boolean isAutoDeleteNotDir) throws IOException {
        if (destination == null) {
            throw new IllegalArgumentException();
        }
        // Made absolute so that getParentFile walks all the way up to / instead of returning null
        // for a relative path.
        destination = destination.getAbsoluteFile();
        if (destination.equals(ROOT_DIR)) {
            throw new IllegalArgumentException();
        }

        SerialLog.verbose(TAG, "confirmDirectory:" + destination.getAbsolutePath());

        // The destination itself is always repaired, even when it is already usable. Ancestors are
        // added only when they are missing, are not directories or are not executable.
        List<File> filesNeedConfirm = new ArrayList<File>();
        filesNeedConfirm.add(0, destination);
        File parentFile = destination.getParentFile();
        //登记将需要fix的路径
        while (!ROOT_DIR.equals(parentFile) && (!parentFile.exists() || !parentFile.isDirectory()|| !parentFile.canExecute())) {
            // Inserting at index 0 keeps the list ordered from outermost to innermost. Example:
            // for /a/b/c, with /a usable and /a/b missing, the walk stops at /a and the list is
            // [/a/b, /a/b/c].
            filesNeedConfirm.add(0, parentFile);
            SerialLog.verbose(TAG, "add path:" + parentFile.getAbsolutePath());
            parentFile = parentFile.getParentFile();
        }
        //fix
        while (!filesNeedConfirm.isEmpty()) {
            // Entries are handled outermost first, because ensureSingleDirectory requires its
            // parent to exist already. The same auto-delete flag is passed for every entry.
            ensureSingleDirectory(filesNeedConfirm.remove(0), isAutoDeleteNotDir);
        }
    }

    /**
     * 确保至少一级文件夹（完成后文件夹应当存在，且可读可写可执行）<br/>
     * 本类中将仅仅完成傻瓜检测， 避免对特殊目录或一些不合理的操作（如对上级目录不存在的级文件夹创建）
     *
     * @param isAutoDeleteNotDirectory 如果目录处现在存在文件（不是文件夹），是否删除（只影响处在最后的文件夹，如果为false且不是文件夹，将会抛出异常）
     * @throws IllegalArgumentException                                 destination为空、目标为根目录或上级为根目录
     * @throws IllegalStateException                                    父级文件夹不存在或不是文件夹，或完善文件夹权限时遇到问题
     * @throws IOException                                              目标为文件且不允许删除，或无法删除
     */
    static void ensureSingleDirectory(File destination, boolean isAutoDeleteNotDirectory) throws IOException {
        // The target must not be the root, its parent must not be the root, and the parent must
        // already exist as a directory, so this method never creates more than one level.
        if (destination == null) {
            throw new IllegalArgumentException();
        }
        if (destination.equals(ROOT_DIR)) {//如果目标是根目录，无法操作
            throw new IllegalArgumentException("destination directory is " + ROOT_DIR + "," + "destination :" + destination.getAbsolutePath());
        }
        {
            File parentFile = destination.getParentFile();
            // Directories directly under / are rejected too, so ensureDirectory throws whenever
            // such a directory is missing or not executable.
            if (parentFile.equals(ROOT_DIR)) {//如果目标上级为根目录，无法操作
                throw new IllegalArgumentException("destination parent directory is " + ROOT_DIR + "," + "destination :" + destination.getAbsolutePath());
            }
            if (!parentFile.exists()) {
                throw new IllegalStateException("destination parent directory exists " + "," + "destination :" + destination.getAbsolutePath());
            }
            if (!parentFile.isDirectory()) {
                throw new IllegalStateException("destination parent is not a directory" + "," + "destination :" + destination.getAbsolutePath());
            }
        }
        //目的地相关操作
        if (!destination.exists()) {//目的地不存在
            // The setters' results are ignored here, because the permission block below checks
            // each permission again.
            if (destination.mkdir()) {//尝试用java 建立文件夹并成功      ,则只需要将权限设为777
                destination.setReadable(true, false);
                destination.setWritable(true, false);
                destination.setExecutable(true, false);
            } else {//失败，尝试用shell命令
                // Shell fallback when mkdir fails; whether it worked is checked after the branch.
                CommunicateShell.postShellComm(" mkdir " + shellQuote(destination.getAbsolutePath()));
                CommunicateShell.postShellComm(" chmod 777 " + shellQuote(destination.getAbsolutePath()));
            }
            // 更改拥有者
            CommunicateShell.postShellComm(" chown system:system " + shellQuote(destination.getAbsolutePath()));
        } else if (!destination.isDirectory()) {//目的地是文件，而非文件夹
            // A regular file at the directory's path is removed only when allowed. The code tries
            // File.delete first, then rm -f, and throws IOException if the file is still there;
            // the directory is then created as above.
            if (isAutoDeleteNotDirectory) {
                if (!destination.delete()) {
                    CommunicateShell.postShellComm(" rm -f " + shellQuote(destination.getAbsolutePath()));
                    if (destination.exists()) {
                        throw new IOException("destination cannot be removed by SystemDaemon," + "destination :" + destination.getAbsolutePath());
                    }
                }
                if (!destination.mkdir()) {
                    CommunicateShell.postShellComm(" mkdir " + shellQuote(destination.getAbsolutePath()));
                    CommunicateShell.postShellComm(" chmod 777 " + shellQuote(destination.getAbsolutePath()));
                }
                // 更改拥有者
                CommunicateShell.postShellComm(" chown system:system " + shellQuote(destination.getAbsolutePath()));
            } else {
                throw new IOException("destination parent is not a directory," + "destination :" + destination.getAbsolutePath());
            }
        }
        //确保目的地存在
        if (!destination.exists()) {//确保目的地存在
            // Final check after all attempts: the path must now exist and be a directory,
            // otherwise the method throws IllegalStateException.
            throw new IllegalStateException("destination is not exists " + "," + "destination :" + destination.getAbsolutePath());
        } else if (destination.isFile()) {//目的地是文件，而非文件夹
            throw new IllegalStateException("destination is not a directory" + "," + "destination :" + destination.getAbsolutePath());
        } else if (!destination.isDirectory()) {//0.     经过上一步，剩下的可能是特殊文件
            throw new IllegalStateException("destination is not a directory" + "," + "destination :" + destination.getAbsolutePath());
        }
        {
            // 权限
            //     对可读可写可执行三种权限分别做判断，对管不了的就用shell强改
            if (destination.canRead() || destination.setReadable(true, false)) {
            } else {//无论前面的过程是否对read属性做了尝试，都需要强相信最终结果
                // Reached only when the permission is missing and setReadable fails. The shell
                // chmod is accepted only if canRead then reports true. Write and execute are
                // handled the same way, in that order.
                CommunicateShell.postShellComm("chmod 777 " + shellQuote(destination.getAbsolutePath()));
                if (!destination.canRead()) {
                    throw new IllegalStateException("destination cannot change mode to 777," + "destination :" + destination.getAbsolutePath());
                }
            }
            // 写权限
            if (destination.canWrite() || destination.setWritable(true, false)) {
            } else {//无论前面的过程是否对write属性做了尝试，都需要强相信最终结果
                CommunicateShell.postShellComm("chmod 777 " + shellQuote(destination.getAbsolutePath()));
                if (!destination.canWrite()) {
                    throw new IllegalStateException("destination cannot change mode to 777," + "destination :" + destination.getAbsolutePath());
                }
            }
            // 执行权限
            if (destination.canExecute() || destination.setExecutable(true, false)) {
            } else {//无论前面的过程是否对execute属性做了尝试，都需要强相信最终结果
                CommunicateShell.postShellComm("chmod 777 " + shellQuote(destination.getAbsolutePath()));
                if (!destination.canExecute()) {
                    throw new IllegalStateException("destination cannot change mode to 777," + "destination :" + destination.getAbsolutePath());
                }
            }
        }
    }
}
