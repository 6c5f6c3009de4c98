/*
 * Reads the bundled workouts JSON and turns it into model lists: full categories from "full",
 * exercise categories from "categories", and one category's exercises. The exercises come from
 * joining the names in that category's "exercises" array with the details in the top-level
 * "exercises" object. Every call reads and parses the whole asset again, and any JSON or I/O
 * failure is rethrown as IllegalStateException carrying the asset name. Each GIF is copied once
 * into the app's files directory, and later calls reuse the copy.
 */
package com.talbeza.homegym.exerciseworkout.model;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Loads the workouts that the app ships in assets/workouts.json. Images are named by drawable,
 * and each exercise's GIF is copied from assets/gifs to the app's files on first use, so that its
 * path can be read as a file.
 */
public class WorkoutData {

    private static final String DATA_FILE = "workouts.json";
    private static final String GIF_FOLDER = "gifs/";

    public static ArrayList<Category> loadFullCategories(Context context) {
        ArrayList<Category> categories = new ArrayList<>();
        try {
            JSONArray full = read(context).getJSONArray("full");
            for (int i = 0; i < full.length(); i++) {
                JSONObject category = full.getJSONObject(i);
                categories.add(new Category(category.getString("name"), drawable(context, category.getString("image"))));
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        return categories;
    }

    public static ArrayList<ExerciseItem> loadExerciseCategories(Context context) {
        ArrayList<ExerciseItem> categories = new ArrayList<>();
        try {
            JSONArray list = read(context).getJSONArray("categories");
            for (int i = 0; i < list.length(); i++) {
                JSONObject category = list.getJSONObject(i);
                categories.add(new ExerciseItem(category.getString("name"),
                        drawable(context, category.getString("image")), category.getInt("level")));
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        return categories;
    }

    /**
     * The exercises of exercise category i, in the order of the data file.
     */
    public static ArrayList<WorkoutInfo> loadExercises(Context context, int i) {
        ArrayList<WorkoutInfo> exercises = new ArrayList<>();
        try {
            JSONObject data = read(context);
            // i is a position in the "categories" array, in the same order that
            // loadExerciseCategories returns. The home list's index therefore selects the matching
            // exercises. An index past the end throws a JSONException, which is wrapped below.
            JSONArray names = data.getJSONArray("categories").getJSONObject(i).getJSONArray("exercises");
            JSONObject details = data.getJSONObject("exercises");
            for (int k = 0; k < names.length(); k++) {
                String name = names.getString(k);
                // A listed name with no entry in the details object throws a JSONException, so
                // every name must have details.
                JSONObject exercise = details.getJSONObject(name);
                exercises.add(new WorkoutInfo(name, exercise.getString("time"),
                        exercise.getString("text"), gifPath(context, exercise.getString("gif"))));
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(DATA_FILE, e);
        }
        return exercises;
    }

    private static JSONObject read(Context context) throws IOException, JSONException {
        InputStream in = context.getAssets().open(DATA_FILE);
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token. An empty asset leaves no token, and next() then throws
            // NoSuchElementException, which the callers' catch does not wrap.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } finally {
            in.close();
        }
    }

    private static int drawable(Context context, String name) {
        // getIdentifier returns 0 when no drawable has that name, so a bad name gives id 0 rather
        // than an error.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static String gifPath(Context context, String gif) throws IOException {
        File file = new File(context.getFilesDir(), gif);
        // The copy is made only when the file is missing. Later loads return the existing path
        // without touching assets.
        if (!file.exists()) {
            InputStream in = context.getAssets().open(GIF_FOLDER + gif);
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int count;
                // read returns -1 at the end of the stream, which ends the loop. Each pass writes
                // only the count bytes just read.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
        }
        return file.getPath();
    }
}
