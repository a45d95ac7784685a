package example;

import app.tasks.TaskRunnable;
import app.wrapper.MultiTypeWrapper;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.concurrent.Callable;

/** Runs three jobs that need no Android looper on its own input, and prints what they give. */
public final class Example {
    public static void main(String[] args) throws Exception {
        int[] input = {150, -3, 7};

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        MultiTypeWrapper writer = new MultiTypeWrapper(new androidx.datastore.preferences.protobuf.CodedOutputStream(out));
        for (int i = 0; i < input.length; i++) {
            writer.writeSInt32Field(i + 1, input[i]);
        }
        out.flush();
        System.out.println("protobuf sint32 fields: " + HexFormat.of().formatHex(bytes.toByteArray()));

        executors.CallableTask task = new executors.CallableTask();
        new TaskRunnable((Callable) () -> input[0] + input[1] + input[2], 20, task).run();
        System.out.println("sum computed into a future: " + task.future.get());

        components.ProviderSet set = new components.ProviderSet();
        new TaskRunnable(set, 17, (inject.Provider) () -> input[0]).run();
        set.values = new HashSet<>();
        new TaskRunnable(set, 17, (inject.Provider) () -> input[2]).run();
        System.out.println("provider set: " + set.pending.size() + " pending, values " + set.values);
    }
}
