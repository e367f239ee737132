// Stand-in for the game's net.minecraft.entity.ai.EntityAITasks: holds the tasks by priority.
package net.minecraft.entity.ai;

import java.util.Map;
import java.util.TreeMap;

public class EntityAITasks {
    private final Map<Integer, EntityAIBase> tasks = new TreeMap<>();

    /**
     * One task per priority here; the game keeps every added task.
     */
    public void func_75776_a(int priority, EntityAIBase task) {
        tasks.put(priority, task);
    }
}
