package com.quatetra.imchart.base;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * A list that tells its observers about each change with an UpdateDataToObserver (kind of change
 * and the element concerned).
 */
public class ArrayListObservable<T> extends Observable {

    public enum UpdateTypeToObserver { add, remove, set, clear, unknow }

    public static class UpdateDataToObserver<T> {
        private final UpdateTypeToObserver updateType;
        private final T extraData;

        public UpdateDataToObserver(UpdateTypeToObserver updateType, T extraData) {
            this.updateType = updateType;
            this.extraData = extraData;
        }

        public UpdateTypeToObserver getUpdateType() {
            return updateType;
        }

        public T getExtraData() {
            return extraData;
        }
    }

    private ArrayList<T> dataList = new ArrayList<>();

    public ArrayList<T> getDataList() {
        return dataList;
    }

    public void putDataList(ArrayList<T> dataList, boolean notify) {
        this.dataList.clear();
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        if (notify) {
            notifyObservers(new UpdateDataToObserver<T>(UpdateTypeToObserver.unknow, null));
        }
    }

    public T get(int index) {
        return dataList.get(index);
    }

    public void add(T element) {
        add(dataList.size(), element, true);
    }

    public void add(int index, T element) {
        add(index, element, true);
    }

    public void add(int index, T element, boolean notify) {
        dataList.add(index, element);
        if (notify) {
            notifyObservers(new UpdateDataToObserver<T>(UpdateTypeToObserver.add, element));
        }
    }

    public T remove(int index, boolean notify) {
        T removed = dataList.remove(index);
        if (notify) {
            notifyObservers(new UpdateDataToObserver<T>(UpdateTypeToObserver.remove, removed));
        }
        return removed;
    }

    public void clear() {
        dataList.clear();
        notifyObservers(new UpdateDataToObserver<T>(UpdateTypeToObserver.clear, null));
    }

    public void removeObserver(Observer observer) {
        deleteObserver(observer);
    }

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
